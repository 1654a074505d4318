/*
 * Stand-in for the Alibaba sign-in SDK (com.ali.auth, part of Baichuan; no registry here serves
 * it): the activity-result hook. The stand-in's sign-in never starts an activity, so there is no
 * result to take: onActivityResult is a no-op pass-through.
 */
package com.ali.auth.third.ui.context;

import android.content.Intent;

public class CallbackContext {
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
