package app.etb.model

/** [ETBTNCRequestModel] under the name the ETB screens use. */
typealias EtbTncRequestModel = ETBTNCRequestModel
