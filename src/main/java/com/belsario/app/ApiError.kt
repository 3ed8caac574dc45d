package com.belsario.app

/** A non-2xx answer from the server: the HTTP code and the server's message. */
class ApiError(val code: Int, message: String) : Exception(message)
