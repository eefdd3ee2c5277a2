/*
 * Captures the generic type List<GeneralOptionCCModel> so Gson can deserialize JSON into that list
 * despite type erasure.
 */
package app.ui.sheet

import app.model.GeneralOptionCCModel

class OptionListTypeToken : com.google.gson.reflect.TypeToken<List<GeneralOptionCCModel>>()
