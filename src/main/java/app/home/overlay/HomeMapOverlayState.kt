package app.home.overlay

import app.map.StickToRoadHandler

/** What the home map does with the overlays of a nearby state: it holds the pin to the road. */
interface HomeMapOverlayState : StickToRoadHandler
