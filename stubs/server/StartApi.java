// Stand-in for the fund company's JSON API: the paths of the app's Start area.
package server;

class StartApi {

	static void register(StubServer server) {
	}
}
