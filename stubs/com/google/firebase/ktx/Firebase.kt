// Stand-in for firebase-common-ktx's Firebase object (Firebase is replaced here: nothing may reach
// Google): the receiver of the Kotlin extensions such as Firebase.analytics.
package com.google.firebase.ktx

object Firebase
