package app.metadata.mapper;

/**
 * Maps a member name through the captured owner.
 */
class NamedMemberMapper implements rj0.l_2 {
    private final MemberOwner owner;

    public NamedMemberMapper(MemberOwner owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object key) {
        // The key must be a String or null; any other type throws ClassCastException.
        return MemberOwner.mapMember(owner, (String) key);
    }
}
