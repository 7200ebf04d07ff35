/*
 * Holds one replaceable Anchor reference and adds no behaviour of its own.
 */
package com.zalveren.miaolive.model.event

import com.tg.base.model.Anchor

class EventFamilyAnchor(var anchor: Anchor)
