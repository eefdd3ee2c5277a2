// Stand-in for the ai.advance liveness SDK's Market (vendor SDK not served).
package ai.advance.liveness.lib;

public enum Market { Indonesia, India, Philippines, Vietnam, Thailand, Malaysia, Mexico, Nigeria, Pakistan, CHINA }
