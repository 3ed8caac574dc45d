// Adapter for the minified P.V_2: the declared type of the Composer.Empty sentinel (Any).
package P

typealias V_2 = Any
