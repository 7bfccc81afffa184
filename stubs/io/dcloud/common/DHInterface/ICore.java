package io.dcloud.common.DHInterface;

/**
 * Stand-in for the DCloud 5+ runtime's core (the host program is not rebuilt here).
 */
public interface ICore {
    interface ICoreStatusListener {
        void onCoreReady(ICore core);

        void onCoreInitEnd(ICore core);

        boolean onCoreStop();
    }
}
