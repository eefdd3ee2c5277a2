package com.elvera.mbanking.view.zendevo

/**
 * The group-company VA bill form (flag_mnc mnc_fin, mnc_ins, mnc_lif, mnc_play, mnc_multi, mnc_vision,
 * mnc_university) under the name the zendevo listeners give it: VAFormNewActivity (the same flags, source
 * account sheet, Next-button rule and CalroRen redirect).
 */
typealias BillVirtualAccountActivity = com.elvera.mbanking.activity.VAFormNewActivity
