package auth

/**
 * Thrown by the API clients before a request is sent when no session value can be taken from the
 * stored cookie.
 */
class MissingTokenException : Exception()
