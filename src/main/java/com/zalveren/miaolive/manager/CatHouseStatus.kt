/*
 * Holds one anchor's cat-house state, with Struct indexes 0 to 3 fixing field order; nStatus and
 * nFaceId choose the image in CatHouseIconManager.findIconFile.
 */
package com.zalveren.miaolive.manager

import com.zalveren.struct.Struct
import java.io.Serializable

class CatHouseStatus : Serializable {
    /** 主播id  */
    @Struct(index = 0)
    var nAnchorIdx = 0

    /** 类型：0饿了，1正常，2生病  */
    @Struct(index = 1)
    var nStatus = 0

    /** 伴侣id  */
    @Struct(index = 2)
    var nFaceId = 0

    /** 装扮id  */
    @Struct(index = 3)
    var nSkinId = 0

    constructor()

    constructor(nAnchorIdx: Int, nStatus: Int, nFaceId: Int, nSkinId: Int) {
        this.nAnchorIdx = nAnchorIdx
        this.nStatus = nStatus
        this.nFaceId = nFaceId
        this.nSkinId = nSkinId
    }
}
