package core

import json.JsonObjectWrapper

/** Handles the payload of a pushed message; true when it was one it knows and handled. */
interface CoreRepository {
    fun dispatch(payload: JsonObjectWrapper): Boolean
}
