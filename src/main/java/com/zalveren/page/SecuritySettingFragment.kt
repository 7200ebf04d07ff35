/*
 * Shows a settings screen that reports, for camera, photo, microphone, location and notifications,
 * whether access is currently granted, and forwards taps to a SettingListener. newInstance stores
 * a name argument, which onViewCreated then inserts into the content text and every row title. All
 * status labels are computed once in onViewCreated and are not updated again within this class.
 * setListener must be called before any tap arrives, because mListener is lateinit and onClick
 * reads it unguarded. A switch mirrors a boolean in the "mb_data" preferences and writes each
 * change back.
 */
package com.zalveren.page

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.zalveren.R
import com.zalveren.miaolive.dialogs.helper.PermissionHelper
import com.zalveren.page.base.BaseFragment

class SecuritySettingFragment : BaseFragment(), View.OnClickListener {

    private var cameraSettingText: TextView? = null
    private var photoSettingText: TextView? = null
    private var micSettingText: TextView? = null
    private var positionSettingText: TextView? = null
    private var cameraLinkText: TextView? = null
    private var photoLinkText: TextView? = null
    private var micLinkText: TextView? = null
    private var positionLinkText: TextView? = null
    private var cameraTitleText: TextView? = null
    private var photoTitleText: TextView? = null
    private var micTitleText: TextView? = null
    private var positionTitleText: TextView? = null
    private var pushTitleText: TextView? = null
    private var pushSettingText: TextView? = null
    private lateinit var mListener: SettingListener
    private var switchOpen: SwitchCompat? = null

    /**
     * Recomputed on every read and needs an attached activity, since requireActivity throws
     * otherwise; enabled notifications map to the open label, anything else to the setting label.
     */
    private val notificationStatus: String
        get() {
            val isEnabled = NotificationManagerCompat.from(requireActivity()).areNotificationsEnabled()
            return if (isEnabled) getString(R.string.security_open) else getString(R.string.security_setting)
        }

    /**
     * Uses commit, which blocks until the value is written; every step is a safe call, so a null
     * prefs makes this do nothing.
     */
    private fun saveRecommendSwitch(prefs: SharedPreferences?, buttonView: CompoundButton?, isChecked: Boolean) {
        val editor = prefs?.edit()
        editor?.putBoolean("recommend_switch", isChecked)
        editor?.commit()
    }

    /**
     * Starts from the setting label and switches to the open label only when hasPermission is
     * true, so a detached fragment with a null activity shows the setting label.
     */
    private fun getPermissionStatus(permission: String): String {
        var resultString = getString(R.string.security_setting)
        if (hasPermission(activity, permission)) {
            resultString = getString(R.string.security_open)
        }
        return resultString
    }

    fun hasPermission(context: Context?, perm: String): Boolean {
        // Before Android 6.0 permissions are granted at install, so true is returned without a
        // runtime check; from then on a null context yields false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true
        return if (context != null) {
            ContextCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_GRANTED
        } else false
    }

    fun setListener(listener: SettingListener) {
        this.mListener = listener
    }

    override fun onClick(v: View?) {
        // Link taps pass 0 to 3 in the order camera, photo, mic, position, matching
        // SettingListener's documented types; all four status labels share onSettingClick, and a
        // null or unlisted view is ignored.
        when (v?.id) {
            R.id.tv_link_camera -> mListener.onLinkClick(0)
            R.id.tv_link_photo -> mListener.onLinkClick(1)
            R.id.tv_link_mic -> mListener.onLinkClick(2)
            R.id.tv_link_position -> mListener.onLinkClick(3)
            R.id.tv_set_camera, R.id.tv_set_photo, R.id.tv_set_mic, R.id.tv_set_position -> mListener.onSettingClick()
            R.id.tv_set_push -> mListener.onPushSettingClick()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the fragment was built without newInstance; a null name is then formatted as
        // the text null.
        val name: String? = arguments?.getString("name")
        (view.findViewById(R.id.tv_content) as TextView).text = getString(R.string.security_content, name)

        cameraSettingText = view.findViewById(R.id.tv_set_camera)
        cameraLinkText = view.findViewById(R.id.tv_link_camera)
        cameraTitleText = view.findViewById(R.id.tv_title_camera)
        cameraLinkText?.setOnClickListener(this)
        cameraSettingText?.setOnClickListener(this)
        cameraTitleText?.text = getString(R.string.security_camera, name)
        // Assigning flags replaces the paint's whole flag set with the underline flag alone rather
        // than adding to it.
        cameraLinkText?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
        photoSettingText = view.findViewById(R.id.tv_set_photo)
        photoLinkText = view.findViewById(R.id.tv_link_photo)
        photoTitleText = view.findViewById(R.id.tv_title_photo)
        photoLinkText?.setOnClickListener(this)
        photoSettingText?.setOnClickListener(this)
        photoTitleText?.text = getString(R.string.security_photo, name)
        photoLinkText?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
        micSettingText = view.findViewById(R.id.tv_set_mic)
        micLinkText = view.findViewById(R.id.tv_link_mic)
        micTitleText = view.findViewById(R.id.tv_title_mic)
        micLinkText?.setOnClickListener(this)
        micSettingText?.setOnClickListener(this)
        micTitleText?.text = getString(R.string.security_mic, name)
        micLinkText?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
        positionSettingText = view.findViewById(R.id.tv_set_position)
        positionLinkText = view.findViewById(R.id.tv_link_position)
        positionTitleText = view.findViewById(R.id.tv_title_position)
        positionLinkText?.setOnClickListener(this)
        positionSettingText?.setOnClickListener(this)
        positionTitleText?.text = getString(R.string.security_position, name)
        positionLinkText?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG

        cameraSettingText?.text = getPermissionStatus(Manifest.permission.CAMERA)
        // The photo permission name comes from PermissionHelper instead of a fixed Manifest
        // constant.
        photoSettingText?.text = getPermissionStatus(PermissionHelper.photoPermission())
        micSettingText?.text = getPermissionStatus(Manifest.permission.RECORD_AUDIO)
        positionSettingText?.text = getPermissionStatus(Manifest.permission.ACCESS_FINE_LOCATION)

        // The push row has no link text, only a title and a tappable status label.
        pushTitleText = view.findViewById(R.id.tv_title_push)
        pushSettingText = view.findViewById(R.id.tv_set_push)
        pushTitleText?.text = getString(R.string.security_push, name)
        pushSettingText?.setOnClickListener(this)
        pushSettingText?.text = notificationStatus

        // Null when the fragment has no activity; every use below is a safe call.
        val prefs = activity?.getSharedPreferences("mb_data", Context.MODE_PRIVATE)
        switchOpen = view.findViewById(R.id.switch_open)
        // A missing key defaults to true, so a first visit shows the switch on; with null prefs
        // the switch starts off.
        switchOpen?.isChecked = prefs?.getBoolean("recommend_switch", true) ?: false
        // The listener is attached after the initial isChecked assignment, so restoring the stored
        // value does not write it back.
        switchOpen?.setOnCheckedChangeListener { buttonView, isChecked -> saveRecommendSwitch(prefs, buttonView, isChecked) }
    }

    /**
     * tv_content is cast without a null check in onViewCreated, so this layout must contain it;
     * the other rows are skipped by safe calls if absent.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_security_setting
    }

    companion object {

        /**
         * Arguments are assigned before putString, so the safe call always reaches the new bundle;
         * JvmStatic lets Java call this without Companion.
         */
        @JvmStatic
        fun newInstance(name: String): SecuritySettingFragment {
            val args = Bundle()
            val fragment = SecuritySettingFragment()
            fragment.arguments = args
            fragment.arguments?.putString("name", name)
            return fragment
        }
    }
}
