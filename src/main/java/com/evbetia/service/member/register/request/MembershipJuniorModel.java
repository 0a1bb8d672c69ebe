package com.evbetia.service.member.register.request;

import android.view.View;

import java.io.Serializable;

/**
 * A junior or juvenile of the registration: name, playing handicap and date of birth. On step 2 a
 * model also keeps the row view its values are read from; the view is not serialized.
 */
public class MembershipJuniorModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private transient View view;
    private String name;
    private String handicap;
    private String dob;
    private String title;

    public MembershipJuniorModel(View view, String name, String handicap, String dob, String title) {
        this.view = view;
        this.name = name;
        this.handicap = handicap;
        this.dob = dob;
        this.title = title;
    }

    public MembershipJuniorModel(String name, String handicap, String dob) {
        this.name = name;
        this.handicap = handicap;
        this.dob = dob;
    }

    public View getView() {
        return view;
    }

    public String getName() {
        return name;
    }

    public String getHandicap() {
        return handicap;
    }

    public String getDob() {
        return dob;
    }
}
