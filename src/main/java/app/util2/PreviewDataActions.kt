package app.util2

import app.qualebex.listeners.PreviewDataToCameraAction

/**
 * The preview's "take again" action back to the document camera (nav_cc_online
 * action_previewDataCCFragment_to_customCameraFragment), under the name PreviewDataDocumentHandler
 * calls, as Navigation's generated PreviewDataCCFragmentDirections would give it.
 */
fun actionPreviewDataCCFragmentToCustomCameraFragment() = PreviewDataToCameraAction()
