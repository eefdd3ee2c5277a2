package app.transfer3

import app.util3.GlobalPrefs

// Supplies the shared GlobalPrefs instance.
object RepositoryFactory : () -> Any {
    /**
     * The return type is Any, so callers must cast the result to GlobalPrefs themselves.
     */
    override fun invoke(): Any {
        return GlobalPrefs.getInstance()
    }
}
