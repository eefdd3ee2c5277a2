/*
 * Holds an Android Activity in a single read-only property.
 */
package app.lifestyle

import android.app.Activity

class ActivityWrapper(val activity: Activity)
