package app.event

// What FetchCommand and SendCommand implement: absent from the tree; they override nothing of it
interface Command
