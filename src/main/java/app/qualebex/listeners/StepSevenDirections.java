package app.qualebex.listeners;

// Marker type for the second constructor of StepSevenToCameraAction
public class StepSevenDirections {
}
