package app.banking.pln.presenter.callbacks

// The reply and error handlers EtbAccountPresenterImpl subscribes, under the names it uses for them.
typealias ListResponseConsumer = PlnListResponseConsumer
typealias PurposeAccountErrorConsumer = PlnPresenterErrorConsumerA
typealias TransactionResponseConsumer = PlnTransactionResponseConsumer
typealias ClosedAccountErrorConsumer = PlnPresenterErrorConsumerB
typealias PinResponseConsumer = PlnPinResponseConsumer
typealias AccountRequestErrorConsumer = PlnPresenterErrorConsumerC
typealias ResultConsumer = PlnResultConsumer
typealias TncRequestErrorConsumer = PlnPresenterErrorConsumerG
typealias TncListErrorConsumer = PlnPresenterErrorConsumerI
