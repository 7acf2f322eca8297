// Stand-in for the fund company's JSON API: the paths of the app's Save area.
package server;

class SaveApi {

	static void register(StubServer server) {
	}
}
