package app.data.json.parser

import com.google.gson.Gson

/** This JSON text read as an object of [type] (Gson). */
fun <T> String.parseAs(type: Class<T>): T = Gson().fromJson(this, type)
