package app.history.types

import valraNex.model.ValraNexMutationResp

/**
 * Subclassing records List<ValraNexMutationResp> as the superclass type argument, which
 * stays readable at runtime.
 */
class StatementsTypeToken : com.google.gson.reflect.TypeToken<List<ValraNexMutationResp>>()
