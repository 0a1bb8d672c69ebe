package com.evbetia.service.member.register.request;

import java.io.Serializable;

/**
 * One check box of the registration steps: the label shown, the key it is posted under and
 * whether it is ticked. Serializable, since it travels inside MemberRegisterRequest as an extra.
 */
public class MembershipRegisterModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;
    private String key;
    private boolean checked;

    public MembershipRegisterModel(String title, String key, boolean checked) {
        this.title = title;
        this.key = key;
        this.checked = checked;
    }

    public String getTitle() {
        return title;
    }

    public String getKey() {
        return key;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
