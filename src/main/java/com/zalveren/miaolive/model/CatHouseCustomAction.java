/*
 * Carries four boxed values: an action id, a face id, a figure id and a level. As Integer objects
 * each can be null, unlike the zero samples listed in the field note, and unboxing a null getter
 * result into an int throws NullPointerException.
 */
package com.zalveren.miaolive.model;

public class CatHouseCustomAction {


    /**
     * actionId : 0
     * faceId : 0
     * figureId : 0
     * level : 0
     */

    private Integer actionId;
    private Integer faceId;
    private Integer figureId;
    private Integer level;

    public Integer getActionId() {
        return actionId;
    }

    public void setActionId(Integer actionId) {
        this.actionId = actionId;
    }

    public Integer getFaceId() {
        return faceId;
    }

    public void setFaceId(Integer faceId) {
        this.faceId = faceId;
    }

    public Integer getFigureId() {
        return figureId;
    }

    public void setFigureId(Integer figureId) {
        this.figureId = figureId;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }
}
