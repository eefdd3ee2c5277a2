package app.qualebex.model

/**
 * The names the QualeBex steps import for the credit-card application models (the presenter's
 * CcView speaks of the same classes under their file names).
 */
typealias CcCardTypeResp = GetCreditCardTypeResp
typealias CcMasterData = CCMasterDataModel
typealias CcTnc = GetTNCResp
typealias UserDataResp = GetUserDataResp
