package app.history.types

import valraNex.model.ValraNexMutationResp

/**
 * Subclassing records List<ValraNexMutationResp> as the superclass type argument, which
 * stays readable at runtime.
 */
class StatementsTypeToken : m.g.e.i0.a<List<ValraNexMutationResp>>()
