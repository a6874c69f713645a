package app.event

// What ErrorEvent and PayloadEvent implement: absent from the tree, with the one member they override
interface Event {
    val id: String?
}
