/*
 * Abstracts loading the lifestyle list from a URL as a reactive result stream.
 */
package app.lifestyle.json

import app.lifestyle.model.LifestyleResponseListResult
import io.reactivex.Flowable

interface LifestyleRepository {
    fun fetchLifestyles(url : String): Flowable<LifestyleResponseListResult>
}
