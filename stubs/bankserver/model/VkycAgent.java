/*
 * Bank backend stand-in: a video-KYC agent of the bank, who takes an applicant's video call when
 * free (seed "vkycAgents").
 */
package bankserver.model;

public class VkycAgent {
    public String id;
    public String name;
    /** The application whose call the agent is in, or null when free. */
    public String busyWith;
}
