/*
 * Bank backend stand-in: the one place where every endpoint group of the stand-in bank is
 * registered. An area adds its class here (one line).
 */
package bankserver.handlers;

import bankserver.BankServer;

public final class Handlers {
    private Handlers() {
    }

    public static void registerAll(BankServer server) {
        new StartHandlers().register(server);
        new ActivationHandlers().register(server);
        new AuthHandlers().register(server);
    }
}
