package app.events

/** Receiver of the SDK's consent events; the builder hands none out. */
interface ConsentEventHandler
