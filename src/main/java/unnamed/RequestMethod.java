/*
 * The two HTTP methods a request may use, GET and POST.
 */
package unnamed;

/**
 * The HTTP method of a request.
 */
public enum RequestMethod {
    GET,
    POST
}
