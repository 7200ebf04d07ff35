// Stand-in for firebase-dynamic-links-ktx (com.google.firebase.dynamiclinks.ktx), which no registry
// serves: Kotlin builders that hand on to the served firebase-dynamic-links Java API. Its 18.0.0
// DynamicLink.Builder has setters only, so the link block runs on a small holder that sets them.
package com.google.firebase.dynamiclinks.ktx

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.ktx.Firebase

val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()

/** The receiver of a link block: each property set is handed on to the Java builder. */
class DynamicLinkBuilder internal constructor(val builder: DynamicLink.Builder) {
    var link: Uri? = null
        set(value) {
            field = value
            builder.setLink(value!!)
        }

    var domainUriPrefix: String? = null
        set(value) {
            field = value
            builder.setDomainUriPrefix(value!!)
        }
}

fun FirebaseDynamicLinks.shortLinkAsync(suffix: Int, init: DynamicLinkBuilder.() -> Unit): Task<ShortDynamicLink> {
    val builder = createDynamicLink()
    DynamicLinkBuilder(builder).init()
    return builder.buildShortDynamicLink(suffix)
}

fun DynamicLinkBuilder.androidParameters(packageName: String, init: DynamicLink.AndroidParameters.Builder.() -> Unit) {
    builder.setAndroidParameters(DynamicLink.AndroidParameters.Builder(packageName).apply(init).build())
}

fun DynamicLinkBuilder.iosParameters(bundleId: String, init: DynamicLink.IosParameters.Builder.() -> Unit) {
    builder.setIosParameters(DynamicLink.IosParameters.Builder(bundleId).apply(init).build())
}

operator fun ShortDynamicLink.component1(): Uri? = shortLink

operator fun ShortDynamicLink.component2(): Uri? = previewLink
