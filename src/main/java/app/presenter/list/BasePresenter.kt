package app.presenter.list

import app.card.datasource.CardDataSource
import app.history.ui.RecentHistoryView
import p.c.h
import p.c.n.a

/**
 * It declares no methods and only keeps its constructor values as properties.
 */
class BasePresenter(val repository: CardDataSource,
                    val view: RecentHistoryView,
                    val disposable: a = a(),
                    val mainSchedulers: h = p.c.m.b.a.a())
