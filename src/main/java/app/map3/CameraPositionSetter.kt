/*
 * Stores the given camera position state on the map properties node when invoked.
 */
package app.map3

object CameraPositionSetter : (MapPropertiesNode, CameraPositionState) -> Unit {
    override fun invoke(node: MapPropertiesNode, cameraPositionState: CameraPositionState) {
        node.cameraPositionState = cameraPositionState
    }
}
