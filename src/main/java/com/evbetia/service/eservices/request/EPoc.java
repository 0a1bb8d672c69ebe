package com.evbetia.service.eservices.request;

import java.io.Serializable;

/**
 * @描述 Identifier class for doing eservice handling
 */
public class EPoc implements Serializable {

    /**
     * @描述 Identifier serialization version number
     */
    private static final long serialVersionUID = 1L;

    /**
     * @描述 Identifier url_message
     */
    private String url_message;

    /**
     * @return url_message
     */
    public String getUrl_message() {
        // There is no setter. The value comes only from the key url_message, because the field has
        // no SerializedName.
        return url_message;
    }
}
