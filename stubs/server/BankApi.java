// Stand-in for the fund company's JSON API: the paths of the app's Bank area.
package server;

class BankApi {

	static void register(StubServer server) {
	}
}
