package app.ralnefen.repository

import app.model.AccountDetail
import p.c.c

interface RalnefenRepository {

    /**
     * Emits the parsed account list, which may be empty.
     */
    fun getBills(): c<ArrayList<AccountDetail>>
}
