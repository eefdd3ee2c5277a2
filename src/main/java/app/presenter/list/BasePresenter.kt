/*
 * Holds a card data source, a history view exposed as a plain field by @JvmField, a disposable
 * container and a main-thread scheduler, and declares no methods.
 */
package app.presenter.list

import app.card.datasource.CardDataSource
import app.history.ui.RecentHistoryView
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

class BasePresenter(val repository: CardDataSource,
                    @JvmField val view: RecentHistoryView,
                    val disposable: CompositeDisposable = CompositeDisposable(),
                    val mainSchedulers: Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
