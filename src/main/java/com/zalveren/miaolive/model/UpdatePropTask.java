/*
 * Decodes a prop-task update from bytes into an id, a finish value and a description, all of which
 * the setters can later overwrite.
 */
package com.zalveren.miaolive.model;

import com.zalveren.miaolive.util.ByteUtils;

public class UpdatePropTask {

    private int id;
    private int finish;
    private String desc;


    /**
     * The two ints occupy offsets 0 and 4; the description starts at offset 8, right after them,
     * with 200 also passed to readString.
     */
    public UpdatePropTask(byte[] info) {
        id = ByteUtils.readInt(info, 0);
        finish = ByteUtils.readInt(info, 4);
        desc = ByteUtils.readString(info, 8, 200);
    }


    public String getDesc() {
        return this.desc;
    }

    public int getFinish() {
        return this.finish;
    }

    public int getId() {
        return this.id;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "UpdatePropTask{" +
                "id=" + id +
                ", finish=" + finish +
                ", desc='" + desc + '\'' +
                '}';
    }
}
