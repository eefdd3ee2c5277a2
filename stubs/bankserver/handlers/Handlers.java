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
        new SecurityHandlers().register(server);
        new TransferHandlers().register(server);
        new ProfileHandlers().register(server);
        new AccountHandlers().register(server);
        new QrisHandlers().register(server);
        new CardHandlers().register(server);
        new WalletHandlers().register(server);
        new BillHandlers().register(server);
        new DepositHandlers().register(server);
        new LoanHandlers().register(server);
        new OnboardingHandlers().register(server);
        new InboxHandlers().register(server);
        new CreditServiceHandlers().register(server);
        new CardlessHandlers().register(server);
        new PayMenuHandlers().register(server);
        new PrepaidHandlers().register(server);
    }
}
