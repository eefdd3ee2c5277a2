package com.elvera.mbanking.view.onboarding

import d.a.a.a.t0.m.o1.c

/**
 * Passed as the parameters function when SharePrefProvider resolves SecurePrefs.
 */
object SourceLinkPrefProvider : () -> Any? {
    override fun invoke(): Any? {
        return c.s0("source_link_pref")
    }
}
