package com.zalveren.miaolive.ui.activity;

/**
 * The messages page as the "me" page opens it.
 */
public class MsgActivity extends MessageActivity {
}
