/*
 * Picture entry whose getPic returns the raw photo field, possibly null.
 */
package com.tg.base.model;

public class AdListphoto extends Pic {
    public String photo ;

    @Override
    public String getPic() {
        return photo;
    }
}
