package unnamed;

import java.util.List;

/**
 * Reads and writes the posts, chat users and messages of InstaDatabase. Lists come in insertion order.
 */
public interface ChatDao {

    void insertPost(PostModel post);

    void updatePost(PostModel post);

    void deletePost(String id);

    PostModel getPost(String id);

    List<PostModel> getAllPosts();

    void insertUser(UserModel user);

    void updateUser(UserModel user);

    void deleteUser(String id);

    List<UserModel> getUsers();

    void insertMessage(MessageModel message);

    void updateMessage(MessageModel message);

    void deleteMessage(String id);

    List<MessageModel> getMessages(String userId);
}
