<html><body><p>QQ：10001<br/></p><p>昵称：星河<br/></p><img src=http://q1.qlogo.cn/g?b=qq&nk=10001&s=100></body></html>
