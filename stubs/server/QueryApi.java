// Stand-in for the fund company's JSON API: the paths of the app's Query area.
package server;

class QueryApi {

	static void register(StubServer server) {
	}
}
