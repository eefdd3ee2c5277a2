package app.qualebex.listeners;

// Marker type for the second constructor of PreviewDataToCameraAction
public class PreviewDataDirections {
}
