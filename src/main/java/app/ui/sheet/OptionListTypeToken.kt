package app.ui.sheet

import app.model.GeneralOptionCCModel

/**
 * A named subclass that fixes the type argument to List<GeneralOptionCCModel>.
 */
class OptionListTypeToken : m.g.e.i0.a<List<GeneralOptionCCModel>>()
