package m.i.a.y.b.c.kta

/**
 * Use cases of the KTA and deposit simulation screens, injected as one object like the other
 * feature wrappers here. The simulation screens compute locally and call none yet.
 */
class KtaDepositSimulationWrapper
